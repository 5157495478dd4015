/*
 * Drives a Spring StopWatch in two ways: factories return lambdas that capture a watch and a flag,
 * for passing into other code, and static start/stop methods take them as arguments. Every path
 * does nothing when the watch is null or logTime is false. Calls must alternate start then stop,
 * because a StopWatch runs one task at a time and throws if started twice or stopped while idle.
 * The print function then outputs prettyPrint's per-task summary.
 */
package com.syrizo.weixin.utils;

import com.syrizo.weixin.common.functions.PrintFunction;
import com.syrizo.weixin.common.functions.StartFunction;
import com.syrizo.weixin.common.functions.StopFunction;

import org.slf4j.Logger;
import org.springframework.util.StopWatch;
import org.springframework.util.StringUtils;

public class StopWatchUtils {

    /// 如果需要使用到该方法, 一般的做法是:
    /// 1. 在当前类(调用方)定义StopWatch
    /// 2. 将该方法的返回作为参数传递到该类中
    public static StartFunction<String> getStartConsumer(StopWatch watch, boolean logTime) {
        // The watch and logTime are captured when the lambda is created, so each call uses those
        // values.
        StartFunction<String> startFunction = name -> {
            if(watch == null){
                return;
            }
            if( ! logTime){
                return;
            }
            // A null or empty name starts an unnamed task; any other name labels the task in
            // prettyPrint's listing.
            if (StringUtils.isEmpty(name)) {
                watch.start();
            } else {
                watch.start(name);
            }
        };
        return startFunction;
    }

    public static StopFunction getStopFunction(StopWatch watch, boolean logTime){
        StopFunction stopFunction = () -> {
            if(watch == null){
                return;
            }
            if( ! logTime){
                return;
            }
            watch.stop();
        };
        return stopFunction;
    }

    public static PrintFunction getPrintFunction(StopWatch watch, boolean logTime, Logger log){
        return () -> {
            if(watch == null){
                return;
            }
            if( ! logTime){
                return;
            }
            // With no logger, the summary goes to standard output, so it is shown even when
            // logging is not set up.
            if(log == null){
                System.out.println(watch.prettyPrint());
            }else {
                log.info(watch.prettyPrint());
            }
        };
    }


    /**
     * Runs the same checks as the start lambda but at once; pair it with stop using the same
     * logTime so that a task is not left running.
     */
    public static void start(StopWatch stopWatch, String name, final boolean logTime){
        if(stopWatch == null){
            return;
        }
        if( ! logTime){
            return;
        }
        if (StringUtils.isEmpty(name)) {
            stopWatch.start();
        } else {
            stopWatch.start(name);
        }
    }
    public static void stop(StopWatch stopWatch,final boolean logTime){
        if(stopWatch == null){
            return;
        }
        if( ! logTime){
            return;
        }
        stopWatch.stop();
    }

}
