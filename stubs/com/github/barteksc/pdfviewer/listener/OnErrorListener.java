// Stand-in for listener.OnErrorListener of AndroidPdfViewer (com.github.barteksc; the served fork needs a native
// renderer and androidx): told when the document cannot be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
