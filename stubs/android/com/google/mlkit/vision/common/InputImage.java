// Stand-in for ML Kit's InputImage (com.google.mlkit, not served): only what the app calls.
package com.google.mlkit.vision.common;

public class InputImage {
    private final byte[] bytes;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    public static InputImage fromByteArray(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        // Unchecked here; ML Kit rejects rotations other than 0, 90, 180, 270 and unsupported
        // formats.
        return new InputImage(bytes, width, height, rotationDegrees, format);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getFormat() {
        return format;
    }
}
