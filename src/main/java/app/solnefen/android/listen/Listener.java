/*
 * Lets DragListener report when a drag empties a word list.
 */
package app.solnefen.android.listen;

interface Listener {
    void setEmptyListBottom(boolean empty);
    void setEmptyListTop(boolean empty);
}
