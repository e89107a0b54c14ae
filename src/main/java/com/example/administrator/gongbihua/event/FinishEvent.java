/*
 * Empty marker class with no fields; only its type tells it apart.
 */
package com.example.administrator.gongbihua.event;

public class FinishEvent {

    public FinishEvent() {

    }
}
