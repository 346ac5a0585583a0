// Stand-in for PdfViewPager (es.voghdev.pdfviewpager), which no registry serves: only what this app calls.
package es.voghdev.pdfviewpager.library.remote;

/** A file download; its listener hears the progress and the end. */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
