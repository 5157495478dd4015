/*
 * Generic callback that receives one object of type T, usable as a lambda.
 */
package com.syrizo.weixin.common.functions;

@FunctionalInterface
public interface StartFunction<T> {
    public void start(T obj);
}
