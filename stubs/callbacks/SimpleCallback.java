// Stand-in for the obfuscated no-argument callback type that app.ui.ActionHandler implements (no served AndroidX/Material type has it): its one method.
package callbacks;

public interface SimpleCallback {
    void call();
}
