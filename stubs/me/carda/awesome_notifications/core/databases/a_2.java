// Stand-in for awesome_notifications' a_2, the part a kind-25 TargetAdapter holds.
package me.carda.awesome_notifications.core.databases;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
