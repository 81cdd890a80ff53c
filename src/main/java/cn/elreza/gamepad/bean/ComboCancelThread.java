package cn.elreza.gamepad.bean;

/**
 * Cancels a running combo after a short delay, as Combo.main uses it.
 */
class ComboCancelThread extends Thread
{
    private static final long DELAY = 60;
    private final Combo combo;

    ComboCancelThread(Combo combo)
    {
        this.combo = combo;
    }

    @Override
    public void run()
    {
        try
        {
            Thread.sleep(DELAY);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        combo.cancle();
    }
}
