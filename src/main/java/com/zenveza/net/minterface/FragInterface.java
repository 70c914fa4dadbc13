package com.zenveza.net.minterface;

/**
 * Nothing here defines what inBackground means; implementers decide how to use it.
 */
public interface FragInterface {
    /**
     * This method is called when a  fragment is visible to the user.
     */
    void fragmentBecameVisible(boolean inBackground);
}
