/*
 * Runs several classes' main methods with standard output captured and asserts on the printed
 * lines.
 */
package com.syrizo.weixin;

import static org.assertj.core.api.Assertions.assertThat;

import com.syrizo.weixin.biz.message.FansSimpleDto;
import com.syrizo.weixin.biz.message.resp.ConversationListRespDto;
import com.syrizo.weixin.common.dto.StopWatchDto;
import com.syrizo.weixin.common.dto.SystemParamReloadEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The demo mains print what their comments promise.
 */
class DemoMainTest {

    /**
     * Lets a main that declares checked exceptions be passed as a method reference.
     */
    interface Main {
        void run(String[] args) throws Exception;
    }

    /**
     * Swaps System.out for an auto-flushing UTF-8 buffer and restores it in finally, so a throwing
     * main still leaves output as before; \R splits on any line-break style, and split drops
     * trailing empty lines.
     */
    private static String[] linesOf(Main main) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            main.run(new String[0]);
        } finally {
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8).split("\\R");
    }

    @Test
    void stopWatchTimesThreeTasks() throws Exception {
        String summary = String.join("\n", linesOf(StopWatchDto::main));
        // (?s) lets .* cross newlines, so the summary must hold lines ending in 1, 2 and 3 in that
        // order.
        assertThat(summary).contains("StopWatch 'aaaa'").containsPattern("(?s)\\s1\\n.*\\s2\\n.*\\s3");
    }

    @Test
    void reloadEventRoundTripsThroughJson() throws Exception {
        assertThat(linesOf(SystemParamReloadEvent::main)).containsExactly(
                "{\"originService\":null,\"destinationService\":null,\"businessCustomerId\":null}",
                "SystemParamReloadEvent(originService=null, destinationService=null, businessCustomerId=null)");
    }

    @Test
    void fansSortNewestFirst() throws Exception {
        // Reduces each line to its appName value; a line without appName= stays whole and so fails
        // the match.
        assertThat(linesOf(FansSimpleDto::main)).extracting(l -> l.replaceAll(".*appName=([^,]*),.*", "$1"))
                .containsExactly("测试二", "测试三", "测试一", "测试四11");
    }

    @Test
    void conversationsSortByStatusThenNewest() throws Exception {
        assertThat(linesOf(ConversationListRespDto::main)).containsExactly("dto4", "dto3", "dto1", "dto2");
    }
}
