/*
 * Stand-in for the joanzapata PDFView library (a PDF renderer), not the library itself: a plain
 * view that opens the file, counts its pages, reports load complete and the page shown to its
 * listeners, and draws nothing. a(File) starts the configuration, a() loads.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.a.a_2;
import com.joanzapata.pdfview.a.b_2;
import com.joanzapata.pdfview.a.c;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** fromFile */
    public Configurator a(File file) {
        return new Configurator(file);
    }

    /**
     * Counts the page objects of the PDF, also inside its compressed (Flate) streams; where none
     * is found, takes the page tree's count.
     */
    static int countPages(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        byte[] data;
        try {
            data = new byte[(int) file.length()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } finally {
            in.close();
        }
        String raw = new String(data, "ISO-8859-1");
        if (!raw.startsWith("%PDF")) {
            throw new IOException("not a PDF file: " + file);
        }
        StringBuilder text = new StringBuilder(raw);
        Matcher stream = STREAM.matcher(raw);
        while (stream.find()) {
            int end = raw.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            text.append(inflate(data, stream.end(), end - stream.end()));
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = COUNT.matcher(text);
            while (count.find()) {
                pages = Math.max(pages, Integer.parseInt(count.group(1)));
            }
        }
        return pages;
    }

    /** The stream's bytes inflated, or nothing where they are not Flate data. */
    private static String inflate(byte[] data, int off, int len) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data, off, len);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished() && !inflater.needsInput()) {
                out.write(buf, 0, inflater.inflate(buf));
            }
        } catch (DataFormatException e) {
            return "";
        } finally {
            inflater.end();
        }
        return out.toString("ISO-8859-1");
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private c onPageChange;
        private b_2 onLoad;

        Configurator(File file) {
            this.file = file;
        }

        /** defaultPage, counted from 1 */
        public Configurator a(int page) {
            defaultPage = page;
            return this;
        }

        /** onPageChange */
        public Configurator a(c listener) {
            onPageChange = listener;
            return this;
        }

        /** onLoad */
        public Configurator a(b_2 listener) {
            onLoad = listener;
            return this;
        }

        /** onDraw: nothing is drawn, so the listener is never called. */
        public Configurator a(a_2 listener) {
            return this;
        }

        /** showMinimap: no minimap is drawn. */
        public Configurator c(boolean show) {
            return this;
        }

        /** enableSwipe: nothing to swipe in a view that draws nothing. */
        public Configurator b(boolean enabled) {
            return this;
        }

        /** swipeVertical */
        public Configurator a(boolean vertical) {
            return this;
        }

        /** load: opens the file now; the listeners hear of it on the main thread. */
        public void a() {
            final int pageCount;
            try {
                pageCount = countPages(file);
            } catch (IOException e) {
                throw new IllegalStateException("cannot open " + file, e);
            }
            final int page = Math.max(1, Math.min(defaultPage, pageCount));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (onLoad != null) {
                        onLoad.b(pageCount);
                    }
                    if (onPageChange != null) {
                        onPageChange.a(page, pageCount);
                    }
                }
            });
        }
    }
}
