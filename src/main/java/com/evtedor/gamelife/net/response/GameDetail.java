/*
 * Gson model for a match-detail response: a code and message, plus an item holding basic match
 * info and two side summaries, each with a list of per-player rows. The row type also acts as an
 * expandable-list parent whose single child is a GamedetailChildBB copy of its stats, built anew
 * on each getChildList call. Team totals and max rates are set on each row from outside, and the
 * rate getters then derive percentages from the row's own figures. Every type is Serializable, so
 * the whole tree can be written with Java serialization.
 */
package com.evtedor.gamelife.net.response;

import com.qualario.comments.widget.expandablercy.model.Parent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameDetail implements Serializable {

    /**
     * Gson fills code and msg from JSON keys of the same names; code stays 0 if the key is absent.
     */
    private int code;
    private String msg;
    /**
     * Null when the JSON lacks the item key, since Gson leaves absent fields at their defaults.
     */
    private ItemBean item;
    
    public int getCode() {
        return code;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    public ItemBean getItem() {
        return item;
    }
    
    public void setItem(ItemBean item) {
        this.item = item;
    }
    
    /**
     * Container for the three sections of a match; any section missing from the JSON stays null,
     * so callers must check before reading into it.
     */
    public static class ItemBean implements Serializable {
        /**
         * Gson maps JSON keys to these field names, not to the getter names, so the keys read are
         * gamedetailbasic, gamedetaillose and gamedetailwin; renaming a field changes the JSON it
         * reads.
         */
        private GamedetailsummarybasicBean gamedetailbasic;
        private GamedetailsummaryloseBean gamedetaillose;
        private GamedetailsummarywinBean gamedetailwin;
        
        public GamedetailsummarybasicBean getGamedetailsummarybasic() {
            return gamedetailbasic;
        }
        
        public void setGamedetailsummarybasic(GamedetailsummarybasicBean gamedetailsummarybasic) {
            this.gamedetailbasic = gamedetailsummarybasic;
        }
        
        public GamedetailsummarywinBean getGamedetailsummarywin() {
            return gamedetailwin;
        }
        
        public void setGamedetailsummarywin(GamedetailsummarywinBean gamedetailsummarywin) {
            this.gamedetailwin = gamedetailsummarywin;
        }
        
        public GamedetailsummaryloseBean getGamedetailsummarylose() {
            return gamedetaillose;
        }
        
        public void setGamedetailsummarylose(GamedetailsummaryloseBean gamedetailsummarylose) {
            this.gamedetaillose = gamedetailsummarylose;
        }
        
        /**
         * Basic facts of one match; duration is numeric, while minute and date arrive as text and
         * are kept as sent.
         */
        public static class GamedetailsummarybasicBean implements Serializable {
            private String date;//时间
            private int duration;//总时间
            private String minute;//分钟
            private String mapname;//地点
            private String gametype;//玩的样式
    
            public String getDate() {
                return date;
            }
    
            public void setDate(String date) {
                this.date = date;
            }
    
            public int getDuration() {
                return duration;
            }
    
            public void setDuration(int duration) {
                this.duration = duration;
            }
    
            public String getMinute() {
                return minute;
            }
    
            public void setMinute(String minute) {
                this.minute = minute;
            }
    
            public String getMapname() {
                return mapname;
            }
    
            public void setMapname(String mapname) {
                this.mapname = mapname;
            }
    
            public String getGametype() {
                return gametype;
            }
    
            public void setGametype(String gametype) {
                this.gametype = gametype;
            }
        }
        
        /**
         * Side summary read from the gamedetailwin key; it has the same shape as the lose block
         * below but is a separate class.
         */
        public static class GamedetailsummarywinBean implements Serializable {
            /**
             * Side totals are plain ints, so a missing key leaves 0, which looks the same as a
             * real zero.
             */
            private int exp;//经验
            private int gold_earned;//金币
            private String result;//成功
            private int champions_killed;//杀敌
            /**
             * Gson builds this list from a JSON array of row objects; each row arrives with every
             * flag false and every team total 0.
             */
            private List<GamedetailsummarylistBean> gamedetaillist;
    
            public String getResult() {
                return result;
            }
    
            public void setResult(String result) {
                this.result = result;
            }
    
            public int getChampions_killed() {
                return champions_killed;
            }
    
            public void setChampions_killed(int champions_killed) {
                this.champions_killed = champions_killed;
            }
    
            public int getExp() {
                return exp;
            }
    
            public void setExp(int exp) {
                this.exp = exp;
            }
    
            public int getGold_earned() {
                return gold_earned;
            }
    
            public void setGold_earned(int gold_earned) {
                this.gold_earned = gold_earned;
            }
    
            public List<GamedetailsummarylistBean> getGamedetailsummarylist() {
                return gamedetaillist;
            }
    
            public void setGamedetailsummarylist(List<GamedetailsummarylistBean> gamedetailsummarylist) {
                this.gamedetaillist = gamedetailsummarylist;
            }

        }
    
        /**
         * Same fields as the win block, read from the gamedetaillose key; a change to one class's
         * fields does not carry over to the other.
         */
        public static class GamedetailsummaryloseBean implements Serializable {
            private int champions_killed;
            private int exp;
            private int gold_earned;//金币
            private String result;//结果
            private List<GamedetailsummarylistBean> gamedetaillist;
    
            public String getResult() {
                return result;
            }
    
            public void setResult(String result) {
                this.result = result;
            }
    
            public int getChampions_killed() {
                return champions_killed;
            }
    
            public void setChampions_killed(int champions_killed) {
                this.champions_killed = champions_killed;
            }
    
            public int getExp() {
                return exp;
            }
    
            public void setExp(int exp) {
                this.exp = exp;
            }
    
            public int getGold_earned() {
                return gold_earned;
            }
    
            public void setGold_earned(int gold_earned) {
                this.gold_earned = gold_earned;
            }
    
            public List<GamedetailsummarylistBean> getGamedetailsummarylist() {
                return gamedetaillist;
            }
    
            public void setGamedetailsummarylist(List<GamedetailsummarylistBean> gamedetailsummarylist) {
                this.gamedetaillist = gamedetailsummarylist;
            }
           
        }
    }
        
    /**
     * One player's row. It is declared on GameDetail rather than inside ItemBean, and the side
     * blocks refer to it by simple name through the enclosing scope. It implements Parent so an
     * expandable list can show it with a detail child.
     */
    public static class GamedetailsummarylistBean implements Serializable, Parent<GamedetailChildBB> {
        private String name;//名字
        private String logourl;//图标
        private int championid;//英雄id
        /**
         * Score and kda arrive as strings and are never parsed in this class.
         */
        private String game_score;//评分
        private int champions_killed;//杀敌
        private int num_deaths;//死
        private int assists;//助攻
        private String kda;
        /**
         * Items and skills are each one string rather than a list.
         */
        private String itemurls;//装备
        private String skillurls;//技能

        private int minions_killed;//补刀
        private int ward_placed;//插眼
        private int turrets_killed;//拔塔
        private int total_health;//血量
        private int total_damage_taken;//吃伤害
        private int gold_earned;//获得经济
        private int total_damage_dealt;//造成伤害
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
        
        /**
         * Rebuilt on every getGamedetailsummarylistBean call, so it holds only the latest list.
         */
        private List<GamedetailChildBB> mChilds;
        /**
         * These flags default to false and change only through their setters; nothing in this
         * class computes them, and they are not copied to the child.
         */
        private boolean isMaxMinions;
        private boolean isMaxTotalDamage;
        private boolean isMaxChampionsKill;
        private boolean isMaxEarned;
        private boolean isMaxAssists;
        private boolean isMaxTotalTaken;
        private boolean isMaxTurretsKill ;

        public boolean isMaxMinions() {
            return isMaxMinions;
        }

        public void setMaxMinions(boolean maxMinions) {
            isMaxMinions = maxMinions;
        }

        public boolean isMaxTotalDamage() {
            return isMaxTotalDamage;
        }

        public void setMaxTotalDamage(boolean maxTotalDamage) {
            isMaxTotalDamage = maxTotalDamage;
        }

        public boolean isMaxChampionsKill() {
            return isMaxChampionsKill;
        }

        public void setMaxChampionsKill(boolean maxChampionsKill) {
            isMaxChampionsKill = maxChampionsKill;
        }

        public boolean isMaxEarned() {
            return isMaxEarned;
        }

        public void setMaxEarned(boolean maxEarned) {
            isMaxEarned = maxEarned;
        }

        public boolean isMaxAssists() {
            return isMaxAssists;
        }

        public void setMaxAssists(boolean maxAssists) {
            isMaxAssists = maxAssists;
        }

        public boolean isMaxTotalTaken() {
            return isMaxTotalTaken;
        }

        public void setMaxTotalTaken(boolean maxTotalTaken) {
            isMaxTotalTaken = maxTotalTaken;
        }

        public boolean isMaxTurretsKill() {
            return isMaxTurretsKill;
        }

        public void setMaxTurretsKill(boolean maxTurretsKill) {
            isMaxTurretsKill = maxTurretsKill;
        }

        /**
         * Each call returns a new one-element list, so the child is a snapshot of the row at call
         * time; later setter calls do not update a list already handed out.
         */
        @Override
        public List<GamedetailChildBB> getChildList() {
            return getGamedetailsummarylistBean();
        }

        /**
         * Rows start collapsed.
         */
        @Override
        public boolean isInitiallyExpanded() {
            return false;
        }
        /**
         * Copies each of the row's 19 stat fields into one GamedetailChildBB, leaving the flags
         * and team totals behind. A field added to both classes must also be copied here, or the
         * child shows its default value.
         */
        public List<GamedetailChildBB> getGamedetailsummarylistBean() {
            mChilds = new ArrayList<>();
            GamedetailChildBB childrelationBean = new GamedetailChildBB();
            childrelationBean.setName(name);
            childrelationBean.setLogourl(logourl);
            childrelationBean.setAssists(assists);
            childrelationBean.setChampionid(championid);
            childrelationBean.setChampions_killed(champions_killed);
            childrelationBean.setGame_score(game_score);

            childrelationBean.setGold_earned(gold_earned);
            childrelationBean.setItemurls(itemurls);
            childrelationBean.setKda(kda);
            childrelationBean.setTotal_health(total_health);

            childrelationBean.setLargest_killing_spree(largest_killing_spree);
            childrelationBean.setTotal_damage_dealt(total_damage_dealt);
            childrelationBean.setTotal_damage_taken(total_damage_taken);
            childrelationBean.setTotal_damage_dealt_to_champions(total_damage_dealt_to_champions);

            childrelationBean.setMinions_killed(minions_killed);
            childrelationBean.setTurrets_killed(turrets_killed);
            childrelationBean.setWard_placed(ward_placed);
            childrelationBean.setNum_deaths(num_deaths);
            childrelationBean.setSkillurls(skillurls);
            mChilds.add(childrelationBean);


            return mChilds;
        }

        /**
         * Team totals and maxima; Gson fills them only if the JSON has these exact capitalized
         * keys, and otherwise they stay 0 until their setters run.
         */
        private int HeroHurt;//成功方的总英雄伤害
        /**
         * Has a setter but no getter; it is read only as the divisor in getMoneyRate.
         */
        private int GoldEarned;//成功方的总经济
        private int MoneyRate;// 经济百分比
        /**
         * Max rates are stored as ints and returned unchanged; nothing in this class compares them
         * with the computed double rates.
         */
        private int MaxOutputRate;//最大的输出占比
        private int MaxAddGroupRate;//最大的参团占比
        private int OutputRate;//输出成功方的输出比率
        private int AddGroupRate;//该英雄的参团率
        private int AllKillNum;//成功方的总击杀
        private int MaxMoneyRate;//最大的经济百分比
        // 该英雄经济/经济 总和
        // 该英雄对英雄伤害/总英雄伤害 总和
        //  该英雄杀人和助攻／总击杀数 总和
        public int getAllKillNum() {
            return AllKillNum;
        }
        /**
         * Divisor for getAddGroupRate; set it before reading that rate.
         */
        public void setAllKillNum(int allKillNum) {
            AllKillNum = allKillNum;
        }
        public int getHeroHurt() {
            return HeroHurt;
        }
        /**
         * Divisor for getOutputRate; set it before reading that rate.
         */
        public void setHeroHurt(int heroHurt) {
            HeroHurt = heroHurt;
        }
      
        public void setGoldEarned(int goldEarned) {
            GoldEarned = goldEarned;
        }
        public int getMaxOutputRate() {
            return MaxOutputRate;
        }
        public void setMaxOutputRate(int maxOutputRate) {
            MaxOutputRate = maxOutputRate;
        }
        public int getMaxAddGroupRate() {
            return MaxAddGroupRate;
        }
        public void setMaxAddGroupRate(int maxAddGroupRate) {
            MaxAddGroupRate = maxAddGroupRate;
        }
        /**
         * Share of the team's hero damage as a percentage. The product is computed as an int
         * before the double division, for example 12000*100/(40000*1.0) = 30.0. With HeroHurt
         * still 0 the result is Infinity, or NaN if this player's damage is also 0; damage above
         * 21474836 overflows the int product.
         */
        public  double getOutputRate() {
            return total_damage_dealt_to_champions*100 / (HeroHurt*1.0);
        }
        public void setOutputRate(int outputRate) {
            OutputRate = outputRate;
        }
        /**
         * Kill participation as a percentage: with 5 kills, 7 assists and AllKillNum 30,
         * (5+7)*100/30.0 = 40.0. A zero AllKillNum gives Infinity or NaN, as in getOutputRate.
         */
        public  double getAddGroupRate() {
            return (champions_killed+assists)*100 / (AllKillNum*1.0);
        }
        public void setAddGroupRate(int addGroupRate) {
            AddGroupRate = addGroupRate;
        }
        /**
         * Gold share as a percentage, for example 9000*100/(45000*1.0) = 20.0. GoldEarned is set
         * only through setGoldEarned, so before that call the divisor is 0 and the result is
         * Infinity or NaN.
         */
        public  double getMoneyRate() {
            return gold_earned*100 / (GoldEarned*1.0);
        }
        public void setMoneyRate(int moneyRate) {
            MoneyRate = moneyRate;
        }
        public int getMaxMoneyRate() {
            return MaxMoneyRate;
        }

        public void setMaxMoneyRate(int maxMoneyRate) {
            MaxMoneyRate = maxMoneyRate;
        }
    }
}
