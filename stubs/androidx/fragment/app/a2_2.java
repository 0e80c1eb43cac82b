// Stand-in for the Fragment library's obfuscated owner type a2 that app.ui.ActionHandler names (not served under this name): only the member it calls.
package androidx.fragment.app;

public interface a2_2 {
    void a();
}
