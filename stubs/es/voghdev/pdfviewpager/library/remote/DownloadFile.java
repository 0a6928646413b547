// Stand-in for PdfViewPager (not served by any registry): listener of a PDF download.
package es.voghdev.pdfviewpager.library.remote;

/**
 * Declares only the Listener; the library's DownloadFile also declares download(url,
 * destinationPath).
 */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
