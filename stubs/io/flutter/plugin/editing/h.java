// Stand-in for Flutter's text-input target kind (h): what the current text-input client is.
package io.flutter.plugin.editing;

public enum h {
    NO_TARGET, FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW
}
