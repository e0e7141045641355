// Stand-in for scroll.ScrollHandle of AndroidPdfViewer (not used from the served fork): the optional scroll handle
// type; the app passes none.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
