package app.bridge;

import channel.CallResult;

/** The reply to one text-input, process-text or spell-check call. */
public interface ReplySink extends CallResult {
}
