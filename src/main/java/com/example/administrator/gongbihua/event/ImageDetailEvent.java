/*
 * Empty class with no fields or methods; only its type tells it apart.
 */
package com.example.administrator.gongbihua.event;

public class ImageDetailEvent {
}
