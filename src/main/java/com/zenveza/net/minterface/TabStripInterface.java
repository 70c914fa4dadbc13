/*
 * Callback contract: one no-argument update hook and one status report carrying an int and a
 * string.
 */
package com.zenveza.net.minterface;

public interface TabStripInterface {

    void UpdateFav();

    void onResponseStatus(int status, String no);
}
