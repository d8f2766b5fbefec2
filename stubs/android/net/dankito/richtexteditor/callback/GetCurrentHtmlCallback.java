package net.dankito.richtexteditor.callback;

/** Stand-in for the rich text editor's GetCurrentHtmlCallback: receives the editor's HTML. */
public interface GetCurrentHtmlCallback {
    void htmlRetrieved(String html);
}
