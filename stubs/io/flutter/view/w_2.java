// Stand-in for Flutter's view lifecycle listener (w_2).
package io.flutter.view;

public interface w_2 {
    void onStop();
}
