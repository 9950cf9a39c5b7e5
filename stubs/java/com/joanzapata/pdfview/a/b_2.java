/*
 * Stand-in for the joanzapata PDFView library, not the library itself: the load-complete
 * listener, given the number of pages.
 */
package com.joanzapata.pdfview.a;

public interface b_2 {
    void b(int pageCount);
}
