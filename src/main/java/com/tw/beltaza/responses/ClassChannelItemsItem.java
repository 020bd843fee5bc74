/*
 * Gson model for one entry holding three channel groups, keyed cw_podcast, mastercheers and
 * beltaza. Each group is parsed into its own wrapper, and every wrapper's channel_list uses the
 * same ClassChannelListItem shape. Callers read the group they need through its getter, and a
 * group missing from the JSON stays null.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;

public class ClassChannelItemsItem {
    @SerializedName("cw_podcast")
    private ClassChannelCwPodcast classChannelCwPodcast;

    @SerializedName("mastercheers")
    private ClassChannelMastercheers classChannelMastercheers;

    @SerializedName("beltaza")
    private ClassChannelBeltaza beltaza;

    /**
     * The accessor names drop the ClassChannel prefix that the field names carry.
     */
    public void setCwPodcast(ClassChannelCwPodcast classChannelCwPodcast) {
        this.classChannelCwPodcast = classChannelCwPodcast;
    }

    public ClassChannelCwPodcast getCwPodcast() {
        return classChannelCwPodcast;
    }

    public void setMastercheers(ClassChannelMastercheers classChannelMastercheers) {
        this.classChannelMastercheers = classChannelMastercheers;
    }

    public ClassChannelMastercheers getMastercheers() {
        return classChannelMastercheers;
    }

    public void setBeltaza(ClassChannelBeltaza beltaza) {
        this.beltaza = beltaza;
    }

    public ClassChannelBeltaza getBeltaza() {
        return beltaza;
    }

    /**
     * Embeds each group's own toString output under an ItemsItem label.
     */
    @Override
    public String toString() {
        return
                "ItemsItem{" +
                        "cw_podcast = '" + classChannelCwPodcast + '\'' +
                        ",mastercheers = '" + classChannelMastercheers + '\'' +
                        ",beltaza = '" + beltaza + '\'' +
                        "}";
    }
}
