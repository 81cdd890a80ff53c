/*
 * Checks that Combo.launch prints its steps in order and stops once ComboCancelThread cancels it,
 * by capturing System.out.
 */
package cn.elreza.gamepad.bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ComboTest {

    @Test
    public void launchRunsEventsInOrderAndStopsOnceCancelled() {
        // The expected output ends after B, whose duration is 1000; C is never printed, so the
        // cancel must land during B.
        Combo combo = new Combo("[{\"code\":20,\"action\":0,\"duration\":0,\"des\":\"A\"},"
                + "{\"code\":22,\"action\":1,\"duration\":1000,\"des\":\"B\"},"
                + "{\"code\":100,\"action\":0,\"duration\":0,\"des\":\"C\"}]");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Autoflush keeps every println in the buffer; finally restores the real stream even if
        // launch throws.
        System.setOut(new PrintStream(out, true));
        try {
            new ComboCancelThread(combo).start();
            combo.launch();
        } finally {
            System.setOut(old);
        }
        // Line separators are normalised so the text compares on any OS.
        assertEquals("Commbo:des[A],code[20],action[0],duration[0]\n"
                + "Commbo:des[B],code[22],action[1],duration[1000]\n"
                + "combo be cancle\n", out.toString().replace(System.lineSeparator(), "\n"));
    }
}
