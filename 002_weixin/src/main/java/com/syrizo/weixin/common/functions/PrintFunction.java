/*
 * Callback taking no arguments and returning nothing, usable as a lambda target.
 */
package com.syrizo.weixin.common.functions;

@FunctionalInterface
public interface PrintFunction {
    public void print();
}
