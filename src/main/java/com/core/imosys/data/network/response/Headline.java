/*
 * Abstract holder of one headline text string.
 */
package com.core.imosys.data.network.response;

public abstract class Headline {

    public abstract String getText();
}
