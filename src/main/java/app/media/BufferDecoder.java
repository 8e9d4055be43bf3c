/*
 * Turns raw bytes into a data object and reports that object's class.
 */
package app.media;

public interface BufferDecoder {

    Class getDataClass();

    Object wrapBuffer(byte[] bytes);
}
