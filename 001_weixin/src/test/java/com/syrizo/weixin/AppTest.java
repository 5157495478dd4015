/*
 * Runs App.main with standard output redirected into a buffer, then checks the exact greeting line
 * it printed.
 */
package com.syrizo.weixin;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AppTest {

    @Test
    void printsItsGreeting() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            App.main(new String[0]);
        } finally {
            // The saved stream is restored in finally, so a main that throws cannot leave later
            // tests writing into the buffer.
            System.setOut(out);
        }
        assertThat(buf.toString()).isEqualTo("Hello World!" + System.lineSeparator());
    }
}
