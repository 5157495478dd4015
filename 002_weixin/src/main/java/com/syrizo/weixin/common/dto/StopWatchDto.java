/*
 * Wraps a Spring StopWatch behind start, stop and print calls, passing each call to a function
 * object that StopWatchUtils picks once in the constructor. When measuring is off, no StopWatch is
 * created, and the utility receives null together with the false flag. Callers pair each start
 * with a stop before calling print, as the demo main does.
 */
package com.syrizo.weixin.common.dto;

import com.syrizo.weixin.common.functions.PrintFunction;
import com.syrizo.weixin.common.functions.StartFunction;
import com.syrizo.weixin.common.functions.StopFunction;
import com.syrizo.weixin.utils.StopWatchUtils;

import org.slf4j.Logger;
import org.springframework.util.StopWatch;

public class StopWatchDto implements StartFunction<String>, StopFunction, PrintFunction {
    /**
     * Null unless measureTime was true; the same instance is handed to all three delegates.
     */
    private StopWatch stopWatch;
    private StartFunction<String> startFunction;
    private StopFunction stopFunction;
    private PrintFunction printFunction;


    /**
     * Create a new {@code StopWatchDto} with the given {@code id}.
     *
     * @param id          the identifier for the underlying stop watch
     * @param measureTime whether a stop watch is created and timing is recorded
     * @param log         logger used when printing
     */
    public StopWatchDto(String id, boolean measureTime, Logger log) {
        if (measureTime) {
            stopWatch = new StopWatch(id);
        }
        // The watch must be created before this line so that each delegate is built around it
        // rather than around null.
        startFunction = StopWatchUtils.getStartConsumer(stopWatch, measureTime);
        stopFunction = StopWatchUtils.getStopFunction(stopWatch, measureTime);
        printFunction = StopWatchUtils.getPrintFunction(stopWatch, measureTime, log);
    }


    @Override
    public void start(String name) {
        startFunction.start(name);
    }

    @Override
    public void stop() {
        stopFunction.stop();
    }

    @Override
    public void print() {
        printFunction.print();
    }

    /**
     * Demo: times three two-second named tasks on one watch, then prints using a null logger.
     */
    public static void main(String[] args) {
        StopWatchDto dto = new StopWatchDto("aaaa", true, null);
        dto.start("1");
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dto.stop();
        dto.start("2");
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dto.stop();
        dto.start("3");
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dto.stop();
        dto.print();

    }
}
