package listener;

import app.attachment.Attachment;

/**
 * Receives an attachment once its file has been copied into the app's storage.
 */
public interface AttachmentCallback {
    void addAttachment(Attachment attachment);
}
