/*
 * Input callback: subclasses must handle onInputFinished; onInputChanged defaults to doing
 * nothing.
 */
package cn.com.jallatec.lib_ui.wiget;

public abstract class OnInputListener {
    public abstract void onInputFinished(String str);

    public void onInputChanged(String str) {
    }
}
