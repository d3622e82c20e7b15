// Stand-in for the video player plugin's event sink (p_2), which sends events to Dart.
package io.flutter.plugins.videoplayer;

public interface p_2 {
    void b(Object event);
}
