/*
 * Defines integer codes for generator kinds, numbered one to twelve, and maps a code to a Chinese
 * prompt title, a short tip label and drawable resource ids for icons and name images. INSTANCE is
 * the only object of the class. Its getters return the same values as the public constants. Each
 * lookup method checks the code in a fixed order and falls back to a default for codes it does not
 * list.
 */
package ai.model;

import com.brimemex.dls.marble.R;

public final class AiGeneratorType {
    @androidx.annotation.NonNull
    public static final AiGeneratorType INSTANCE = new AiGeneratorType();
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    public static final int MUSIC = 3;
    public static final int VIDEO = 4;
    public static final int CODE = 5;
    public static final int TTS = 6;
    public static final int VOICE_COPY = 7;
    public static final int AGENT_CHAT = 8;
    public static final int AGENT_IMAGE = 9;
    public static final int DIGITAL_HUMAN_IMAGE = 10;
    public static final int IMAGE_VIDEO = 11;
    public static final int DIGITAL_HUMAN_VIDEO = 12;

    private AiGeneratorType() {
    }

    @androidx.annotation.NonNull
    public final String aiPracticeTitle(int type) {
        // The text word is the default, so TEXT and any code other than MUSIC, VIDEO or IMAGE,
        // such as CODE (5), yield the text title.
        String typeWord = "文字";
        if (type != TEXT) {
            if (type == MUSIC) {
                typeWord = "音乐";
            } else if (type == VIDEO) {
                typeWord = "视频";
            } else if (type == IMAGE) {
                typeWord = "图片";
            }
        }
        return "输入提示词，生成" + typeWord;
    }

    public final int getAGENT_CHAT() {
        return AGENT_CHAT;
    }

    public final int getAGENT_IMAGE() {
        return AGENT_IMAGE;
    }

    public final int getCODE() {
        return CODE;
    }

    public final int getDIGITAL_HUMAN_IMAGE() {
        return DIGITAL_HUMAN_IMAGE;
    }

    public final int getDIGITAL_HUMAN_VIDEO() {
        return DIGITAL_HUMAN_VIDEO;
    }

    public final int getIMAGE() {
        return IMAGE;
    }

    public final int getIMAGE_VIDEO() {
        return IMAGE_VIDEO;
    }

    public final int getMUSIC() {
        return MUSIC;
    }

    public final int getResIcon(int type) {
        // The text icon is the fallback, so TTS (6) and AGENT_CHAT (8) keep it. VIDEO, IMAGE_VIDEO
        // and DIGITAL_HUMAN_VIDEO all share the video icon.
        int iconRes = R.drawable.ic_ai_generator_tip_txt;
        if (type != TEXT) {
            if (type == IMAGE) {
                iconRes = R.drawable.ic_ai_generator_tip_img;
            } else if (type != VIDEO && type != IMAGE_VIDEO && type != DIGITAL_HUMAN_VIDEO) {
                if (type == MUSIC) {
                    iconRes = R.drawable.ic_ai_generator_tip_music;
                } else if (type == AGENT_IMAGE) {
                    iconRes = R.drawable.ic_ai_generator_tip_agent;
                }
            } else {
                iconRes = R.drawable.ic_ai_generator_tip_video;
            }
        }
        return iconRes;
    }

    public final int getTEXT() {
        return TEXT;
    }

    public final int getTTS() {
        return TTS;
    }

    @androidx.annotation.NonNull
    public final String getTipText(int type) {
        // Only six codes have a label; any other code, such as AGENT_IMAGE (9), yields an empty
        // string rather than null.
        return type == TEXT ? "文字生成" : type == IMAGE ? "图片生成" : type == VIDEO ? "视频生成" : type == MUSIC ? "音乐生成" : type == IMAGE_VIDEO ? "图生视频" : type == DIGITAL_HUMAN_VIDEO ? "数字人视频" : "";
    }

    public final int getVIDEO() {
        return VIDEO;
    }

    public final int getVOICE_COPY() {
        return VOICE_COPY;
    }

    public final int getWorkAiTitle(int type) {
        if (type == IMAGE) {
            return R.drawable.ic_ai_generator_name_img;
        }
        if (type != VIDEO && type != IMAGE_VIDEO) {
            // AGENT_CHAT and AGENT_IMAGE share the agent image, and a code no branch matches, such
            // as TTS (6), gets ic_ai_worktitle.
            return type == MUSIC ? R.drawable.ic_ai_generator_name_music : type == TEXT ? R.drawable.ic_ai_generator_name_txt : (type == AGENT_IMAGE || type == AGENT_CHAT) ? R.drawable.ic_ai_generator_name_agent : type == DIGITAL_HUMAN_VIDEO ? R.drawable.ic_ai_generator_name_human : R.drawable.ic_ai_worktitle;
        }
        return R.drawable.ic_ai_generator_name_video;
    }
}
