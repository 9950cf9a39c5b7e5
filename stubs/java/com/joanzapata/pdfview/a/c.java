/*
 * Stand-in for the joanzapata PDFView library, not the library itself: the page-change listener,
 * given the page shown (from 1) and the number of pages.
 */
package com.joanzapata.pdfview.a;

public interface c {
    void a(int page, int pageCount);
}
