// Stand-in for PDFView of AndroidPdfViewer (com.github.barteksc; the served fork renders through a native library and
// androidx): opens the file it is given and reports an unreadable or non-PDF file to the OnErrorListener; it draws no
// pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(File document, OnErrorListener onErrorListener) {
        byte[] header = new byte[5];
        try (InputStream in = new FileInputStream(document)) {
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            if (read < header.length || !"%PDF-".equals(new String(header, "US-ASCII"))) {
                throw new IOException("File is not a PDF: " + document);
            }
        } catch (IOException e) {
            if (onErrorListener != null) {
                onErrorListener.onError(e);
            }
        }
    }

    public class Configurator {

        private final File document;
        private OnErrorListener onErrorListener;

        private Configurator(File document) {
            this.document = document;
        }

        /**
         * This and the other setters below ignore their argument, unlike the library, which
         * applies these settings when loading.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        /**
         * This checks only the five-byte header, on the calling thread, and draws nothing; the
         * library decodes the document in the background and renders its pages.
         */
        public void load() {
            PDFView.this.load(document, onErrorListener);
        }
    }
}
