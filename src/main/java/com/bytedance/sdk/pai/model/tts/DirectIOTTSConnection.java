/*
 * Performs one request-response speech synthesis call and reports it to the caller's listener as a
 * start, a single message and an end. sendTTSMessage builds a VoiceSynthesisRequest from the
 * config and unlock model, then runs it through RpcRetryHandler, whose callback hands each outcome
 * to relayListener. relayListener forwards every event to the caller's listener. It may first play
 * the returned audio, and it tears down the player on errors. The connection is single-use: the
 * first non-null message clears valid, and shutUp stops any player that auto-play created.
 */
package com.bytedance.sdk.pai.model.tts;

import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisData;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisRequest;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisResponse;
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.model.tts.widget.IPAIStreamAudioPlayer;
import com.bytedance.sdk.pai.model.tts.widget.PAIAudioPlayerManager;
import com.bytedance.sdk.pai.proguard.socket.AppInfo2;
import com.bytedance.sdk.pai.proguard.report.EventReporter;

public class DirectIOTTSConnection implements IPAITTSConnection {
    PAIUnlockModel unlockModel;
    DirectIOTTSConfig config;
    IPAITTSCompletionsListener listener;
    /**
     * Set only by relayListener.onMessage when auto-play is on and stays null otherwise, which is
     * why onError and shutUp check it before use.
     */
    IPAIStreamAudioPlayer player;

    /**
     * Sits between the RPC callback and the caller's listener so that playback setup and player
     * cleanup happen before the caller is notified.
     */
    IPAITTSCompletionsListener relayListener = new IPAITTSCompletionsListener() {
        @Override
        public void onEnd(WSEndStatus endStatus) {
            listener.onEnd(endStatus);
        }

        @Override
        public void onError(PAIError error) {
            if (player != null) {
                player.stop();
                player.release();
            }
            listener.onError(error);
        }

        @Override
        public void onMessage(PAITTSSpeechEvent eventType, PAITTSSpeechModel speechModel) {
            // Each call fetches a player for the configured encoding and feeds it the whole
            // decoded clip at once. It then marks both the sentence and the stream complete,
            // because this path returns all of the audio in one response.
            if (config.getAutoPlay()) {
                player = PAIAudioPlayerManager.INSTANCE.getAudioPlayer(config.getEncoding());
                player.init();
                player.play();
                byte[] data = Base64.decode(speechModel.getSpeechData(), Base64.DEFAULT);
                player.enqueue(data);
                player.sentenceComplete();
                player.complete();
            }
            listener.onMessage(eventType, speechModel);
        }

        @Override
        public void onStart(PAIOthers others) {
            listener.onStart(others);
        }
    };

    public DirectIOTTSConnection(PAIUnlockModel unlockModel, DirectIOTTSConfig config, IPAITTSCompletionsListener listener) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Starts true and is cleared by the first accepted message; nothing sets it back.
     */
    private boolean valid = true;

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void sendTTSMessage(final PAITTSMessage message) {
        if (message == null) {
            return;
        }
        if (!valid) {
            return;
        }

        // Cleared before the type check, so a message of any type other than MESSAGE still uses up
        // the connection without sending anything.
        valid = false;
        String url = AppInfo2.getTtsUrl();
        EventReporter.report(url, (String) null);
        if (message.getType() == PAITTSMessage.TTSMegType.MESSAGE) {
            VoiceSynthesisRequest request = buildRequest(message.getMessage(), config);
            RpcCallback<VoiceSynthesisResponse> callback = new RpcCallback<VoiceSynthesisResponse>() {
                public void handleResponse(VoiceSynthesisResponse voiceSynthesisResponse) {
                    // A non-zero ret becomes a PAIError carrying ret, msg, requestId and subRet.
                    // No start, message or end event follows it.
                    if (voiceSynthesisResponse.ret != 0) {
                        PAIError err = PAIError.build((int) voiceSynthesisResponse.ret, voiceSynthesisResponse.msg);
                        err.requestId = voiceSynthesisResponse.requestId;
                        err.subCode = voiceSynthesisResponse.subRet;
                        relayListener.onError(err);
                        return;
                    }

                    relayListener.onStart(new PAIOthers().setRequestId(voiceSynthesisResponse.requestId));
                    relayListener.onMessage(null, DirectIOTTSConnection.convertSpeechData(DirectIOTTSConnection.this, voiceSynthesisResponse.data));
                    // Status 10000 ends this exchange after its single message.
                    relayListener.onEnd(new WSEndStatus(10000));
                }

                @Override
                public void onFailure(@NonNull RpcException e) {
                    // Transport failures carry only the exception's code and message; no requestId
                    // is available here.
                    relayListener.onError(PAIError.build(e.getCode(), e.getMessage()));
                }

                @Override
                public void onSuccess(VoiceSynthesisResponse voiceSynthesisResponse) {
                    handleResponse(voiceSynthesisResponse);
                }
            };

            // codeCallback gives the retry handler the response's (ret, subRet) pair. The retry
            // settings come from the config and are null if they were never set.
            new RpcRetryHandler.Build<VoiceSynthesisRequest, VoiceSynthesisResponse>(new RpcCallFactory(0)).request(request).
                    rpcCallback(callback).codeCallback(o -> DirectIOTTSConnection.getResultPair((VoiceSynthesisResponse) o)).url(url).
                    retryConfig(config.getRetryConfig()).build().go();
        }
    }

    public static PAITTSSpeechModel convertSpeechData(DirectIOTTSConnection connection, VoiceSynthesisData voiceSynthesisData) {
        return connection.toSpeechModel(voiceSynthesisData);
    }

    public static Pair getResultPair(VoiceSynthesisResponse voiceSynthesisResponse) {
        return buildStatusPair(voiceSynthesisResponse);
    }

    @Override
    public void shutUp() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * Pairs ret first and subRet second.
     */
    private static Pair buildStatusPair(VoiceSynthesisResponse response) {
        Pair<Long, String> pair = new Pair<>(response.ret, response.subRet);
        return pair;
    }

    /**
     * Copies only the Base64 audio text and the duration; on this path the event type passed with
     * the model is null.
     */
    private PAITTSSpeechModel toSpeechModel(VoiceSynthesisData data) {
        PAITTSSpeechModel speechModel = new PAITTSSpeechModel();
        speechModel.setSpeechData(data.binaryDataBase64);
        speechModel.setSpeechDuration(data.duration);
        return speechModel;
    }

    /**
     * A null unlockModel leaves unlockType and orderId null. Encoding must be non-null because
     * getValue() is called on it.
     */
    private VoiceSynthesisRequest buildRequest(String text, DirectIOTTSConfig config) {
        VoiceSynthesisRequest request = new VoiceSynthesisRequest();

        request.speedText = text;
        request.voiceType = config.getVoiceType();
        request.encoding = config.getEncoding().getValue();
        request.speedRatio = config.getSpeedRatio();
        request.extra = config.getExtra();
        request.unlockType = unlockModel == null ? null : unlockModel.getUnlockType();
        request.orderId = unlockModel == null ? null : unlockModel.getMediaConsumeId();
        return request;
    }
}
