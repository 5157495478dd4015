/*
 * Checks that StopWatchUtils starts and stops timing only when the flag is true.
 */
package com.syrizo.weixin.utils;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.util.StopWatch;

class StopWatchUtilsTest {

    @Test
    void startAndStopTimeOnlyWhenLogTimeIsSet() {
        StopWatch watch = new StopWatch();
        StopWatchUtils.start(watch, "timed", true);
        StopWatchUtils.stop(watch, true);
        StopWatchUtils.start(watch, "skipped", false);
        StopWatchUtils.stop(watch, false);
        // The skipped pair left no task, so one was recorded and it is the timed one.
        assertThat(watch.getTaskCount()).isEqualTo(1);
        assertThat(watch.getLastTaskName()).isEqualTo("timed");
    }
}
