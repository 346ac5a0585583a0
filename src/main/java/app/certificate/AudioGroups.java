/*
 * Holds AudioTrack2 lists in two separate groups, partner and other. Both are null until set, and
 * each setter keeps the caller's list itself rather than a copy.
 */
package app.certificate;

import java.util.List;

public class AudioGroups {
    private List<AudioTrack2> otherAudios;
    private List<AudioTrack2> partnerAudios;

    public List<AudioTrack2> getOtherAudios() {
        return otherAudios;
    }

    public List<AudioTrack2> getPartnerAudios() {
        return partnerAudios;
    }

    public void setOtherAudios(List<AudioTrack2> otherAudios) {
        this.otherAudios = otherAudios;
    }

    public void setPartnerAudios(List<AudioTrack2> partnerAudios) {
        this.partnerAudios = partnerAudios;
    }
}
