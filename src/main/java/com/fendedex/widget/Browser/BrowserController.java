/*
 * Empty interface with no members declared.
 */
package com.fendedex.widget.Browser;

public interface BrowserController {
}
