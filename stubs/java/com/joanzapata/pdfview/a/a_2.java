/*
 * Stand-in for the joanzapata PDFView library, not the library itself: the draw listener (called
 * on each drawn page layer). The stand-in draws nothing, so it never calls it.
 */
package com.joanzapata.pdfview.a;

import android.graphics.Canvas;

public interface a_2 {
    void a(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
