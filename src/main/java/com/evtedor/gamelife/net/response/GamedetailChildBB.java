/*
 * Flat copy of one player's match stats, used as the single child under a GameDetail row in an
 * expandable list. It holds the same 19 stat fields as that row but none of the row's max flags,
 * team totals or rate getters. Its values are fixed when the row builds it and do not follow later
 * changes to the row.
 */
package com.evtedor.gamelife.net.response;

import java.io.Serializable;

/**
 * Serializable, so the row's child list, held in a field of a Serializable class, can be
 * serialized along with it.
 */
public class GamedetailChildBB implements Serializable {
    private String name;//名字
    private String logourl;//图标
    /**
     * Stored as an int, unlike the string score and kda fields.
     */
    private int championid;//英雄id
    private String game_score;//评分
    private int champions_killed;//杀敌
    private int num_deaths;//死
    private int assists;//助攻
    /**
     * kda and game_score are kept as text exactly as the row received them; no numeric formatting
     * is applied in this class.
     */
    private String kda;
    /**
     * Equipment and skills each come as one string, copied unchanged from the row; this class does
     * not split them into entries.
     */
    private String itemurls;//装备
    private String skillurls;//技能

    /**
     * These counters default to 0, so a value the row never received shows as 0 here and looks the
     * same as a real zero.
     */
    private int minions_killed;//补刀
    private int ward_placed;//插眼
    private int turrets_killed;//拔塔
    private int total_health;//血量
    private int total_damage_taken;//吃伤害
    private int gold_earned;//获得经济
    private int total_damage_dealt;//造成伤害
    /**
     * Damage to champions only, separate from total_damage_dealt. The row divides this by a team
     * total in getOutputRate, but the child keeps only the raw number.
     */
    private int total_damage_dealt_to_champions;//对英雄伤害
    private int largest_killing_spree;//最大连杀

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public int getChampionid() {
        return championid;
    }

    public void setChampionid(int championid) {
        this.championid = championid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGame_score() {
        return game_score;
    }

    public void setGame_score(String game_score) {
        this.game_score = game_score;
    }

    public int getChampions_killed() {
        return champions_killed;
    }

    public void setChampions_killed(int champions_killed) {
        this.champions_killed = champions_killed;
    }

    public int getNum_deaths() {
        return num_deaths;
    }

    public void setNum_deaths(int num_deaths) {
        this.num_deaths = num_deaths;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public String getKda() {
        return kda;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }

    public String getItemurls() {
        return itemurls;
    }

    public void setItemurls(String itemurls) {
        this.itemurls = itemurls;
    }

    public int getMinions_killed() {
        return minions_killed;
    }

    public void setMinions_killed(int minions_killed) {
        this.minions_killed = minions_killed;
    }

    public int getWard_placed() {
        return ward_placed;
    }

    public void setWard_placed(int ward_placed) {
        this.ward_placed = ward_placed;
    }

    public int getTurrets_killed() {
        return turrets_killed;
    }

    public void setTurrets_killed(int turrets_killed) {
        this.turrets_killed = turrets_killed;
    }

    public int getTotal_health() {
        return total_health;
    }

    public void setTotal_health(int total_health) {
        this.total_health = total_health;
    }

    public int getTotal_damage_taken() {
        return total_damage_taken;
    }

    public void setTotal_damage_taken(int total_damage_taken) {
        this.total_damage_taken = total_damage_taken;
    }

    public int getGold_earned() {
        return gold_earned;
    }

    public void setGold_earned(int gold_earned) {
        this.gold_earned = gold_earned;
    }

    public int getTotal_damage_dealt() {
        return total_damage_dealt;
    }

    public void setTotal_damage_dealt(int total_damage_dealt) {
        this.total_damage_dealt = total_damage_dealt;
    }

    public int getTotal_damage_dealt_to_champions() {
        return total_damage_dealt_to_champions;
    }

    public void setTotal_damage_dealt_to_champions(int total_damage_dealt_to_champions) {
        this.total_damage_dealt_to_champions = total_damage_dealt_to_champions;
    }

    public int getLargest_killing_spree() {
        return largest_killing_spree;
    }

    public void setLargest_killing_spree(int largest_killing_spree) {
        this.largest_killing_spree = largest_killing_spree;
    }

    public String getSkillurls() {
        return skillurls;
    }

    public void setSkillurls(String skillurls) {
        this.skillurls = skillurls;
    }
}
