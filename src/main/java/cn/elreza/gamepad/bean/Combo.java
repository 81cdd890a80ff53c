package cn.elreza.gamepad.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class Combo
{
    /**
     * JSON array of Event objects, parsed by the constructor; launch runs the entries in the order
     * they appear here.
     */
    public static final String DEFAULT_JOSN_COMMBO_SEQUENCE = "[{\"code\":20,\"action\":0,\"duration\":20,\"des\":\"↓\"},{\"code\":22,\"action\":0,\"duration\":30,\"des\":\"→\"},{\"code\":20,\"action\":1,\"duration\":20,\"des\":\"↓\"},{\"code\":100,\"action\":0,\"duration\":30,\"des\":\"Y\"},{\"code\":22,\"action\":1,\"duration\":30,\"des\":\"→\"},{\"code\":100,\"action\":1,\"duration\":20,\"des\":\"Y\"}]";

    public static class Event
    {
        /*
        {"code":22,"action":0,"duration":30,"des":"→"}
         */
        public int  code;
        public int action;
        public int duration;
        public String des;

        @Override
        public String toString()
        {
            return String.format("Commbo:des[%s],code[%d],action[%d],duration[%d]",des,code,action, duration);
        }
    }

    public Stack<Event> mCommboSequence;
    private AtomicBoolean isCancle = new AtomicBoolean(false);
    /** The thread that runs launch, which a cancel from another thread wakes. */
    private volatile Thread launchThread;
    public Combo(String combosequence){
        // Gson fills a Stack from the array; iterating a Stack goes bottom to top, so events run
        // in array order, not pop order. An empty array gives an empty stack and launch does
        // nothing.
        mCommboSequence = new Gson().fromJson(combosequence,new TypeToken<Stack<Event>>(){}.getType());
    }

    /**
     * Runs on the calling thread, sleeping each event's duration in milliseconds. The cancel flag
     * is checked before each event; a cancel also interrupts the sleep, so the next event is not
     * run.
     */
    public void launch(){
        launchThread = Thread.currentThread();
        for (Event commboEvent : mCommboSequence) {
            if(!isCancle.get()){
                System.out.println(commboEvent);
                try
                {
                    Thread.sleep(commboEvent.duration);
                }
                catch (InterruptedException e)
                {
                    // A cancel interrupts the sleep on purpose.
                    if (!isCancle.get()) {
                        e.printStackTrace();
                    }
                }
            }else{
                System.out.println("combo be cancle");
                break;
            }
        }
        launchThread = null;
    }

    public void cancle(){
        isCancle.set(true);
        if (launchThread != null) {
            launchThread.interrupt();
        }
    }
    /**
     * Clears the cancel flag so the same Combo can be launched again.
     */
    public void reset(){isCancle.set(false);}
   public static void main(String[] args)
   {
        Combo combo = new Combo(Combo.DEFAULT_JOSN_COMMBO_SEQUENCE);
       ComboCancelThread comboCancelThread = new ComboCancelThread(combo);
       comboCancelThread.start();
       combo.launch();

   }
}
