/*
 * Declares the server endpoints as an interface with no state or logic. Each method pairs a @GET
 * path, made of an .ashx handler plus an action after the question mark, with named @PARAMS
 * arguments, and returns a NetRequest typed by a response bean. The groups cover login and phone
 * binding, movie listing, collection and play records, points and goods, and game data under China
 * paths keyed by areaid and qquin or Korea paths keyed by username. Several list calls share the
 * currentpage and pagesize arguments.
 */
package com.evtedor.gamelife.net;

import com.evtedor.gamelife.net.response.AllHeroResponse;
import com.evtedor.gamelife.net.response.AreaResponse;
import com.evtedor.gamelife.net.response.BaseBean;
import com.evtedor.gamelife.net.response.Champions;
import com.evtedor.gamelife.net.response.CodeBean;
import com.evtedor.gamelife.net.response.CollectionResponse;
import com.evtedor.gamelife.net.response.FindChampionsStatistics;
import com.evtedor.gamelife.net.response.FindDefaultChampion;
import com.evtedor.gamelife.net.response.FindGameRole;
import com.evtedor.gamelife.net.response.FindHeroStatistics;
import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.net.response.GetConfigResponse;
import com.evtedor.gamelife.net.response.GetHeroOnline;
import com.evtedor.gamelife.net.response.GetPointTaskResponse;
import com.evtedor.gamelife.net.response.GetUserRecord;
import com.evtedor.gamelife.net.response.GetUserSummary;
import com.evtedor.gamelife.net.response.GoodsResponse;
import com.evtedor.gamelife.net.response.HanbokHeroHead;
import com.evtedor.gamelife.net.response.HanbokRuneResponse;
import com.evtedor.gamelife.net.response.HanbokSearchName;
import com.evtedor.gamelife.net.response.HanbokType;
import com.evtedor.gamelife.net.response.HankodFriendRes;
import com.evtedor.gamelife.net.response.HomePages;
import com.evtedor.gamelife.net.response.HomeType;
import com.evtedor.gamelife.net.response.LookRecordBean;
import com.evtedor.gamelife.net.response.MathListResponse;
import com.evtedor.gamelife.net.response.MoviceDetail;
import com.evtedor.gamelife.net.response.NormalHeroRespone;
import com.evtedor.gamelife.net.response.RecommentMovie;
import com.evtedor.gamelife.net.response.SummonerBean;
import com.evtedor.gamelife.net.response.UpdataResponse;
import com.evtedor.gamelife.net.response.UserBean;

import ricky.oknet.modeinterface.NetRequest;
import ricky.oknet.modeinterface.annotation.GET;
import ricky.oknet.modeinterface.annotation.PARAMS;

public interface HttpApi {

    // ------------------------------------------登录注册模块------------------------------------------

    /**
     * openid	用户在该应用内的Id
     * thirdcfg	第三方类型
     * nickname	昵称
     * logourl	头像 地址
     * token	该用户的验证令牌
     */
    @GET("App/User/User.ashx?Login")
    NetRequest<UserBean> Login(@PARAMS("thirdcfg") int thirdcfg,
                                     @PARAMS("openid") String openid,
                                     @PARAMS("nickname") String nickname,
                                     @PARAMS("logourl") String logourl,
                                     @PARAMS("token") String token);

    //比赛列表
    @GET("APP/China/Users.ashx?FindMatchList")
    NetRequest<MathListResponse> FindMatchList(@PARAMS("areaid") String areaid,
                                               @PARAMS("qquin") String qquin,
                                               @PARAMS("currentpage") int currentpage,
                                               @PARAMS("pagesize") int pagesize);


    //英雄列表
    @GET("APP/China/Users.ashx?FindChampionList")
    NetRequest<NormalHeroRespone> FindChampionList(@PARAMS("areaid") String areaid,
                                                   @PARAMS("qquin") String qquin,
                                                   @PARAMS("currentpage") int currentpage,
                                                   @PARAMS("pagesize") int pagesize);

    /**
     * Takes the phone together with a code, unlike Message below, which takes only the phone; both
     * return CodeBean.
     */
    @GET("APP/User/User.ashx?PhoneBind")
    NetRequest<CodeBean> PhoneBind(@PARAMS("phone") String phone,
                                   @PARAMS("code") String code);

    /**
     * The method name Message differs from its action, SendBind on Message.ashx; the path, not the
     * name, selects the handler.
     */
    @GET("APP/Message/Message.ashx?SendBind")
    NetRequest<CodeBean> Message(@PARAMS("phone") String phone);

    /**
     * Sends a phone and a free-text description to the Insert action of Suggest.ashx, with only
     * BaseBean as the reply type.
     */
    @GET("APP/Sys/Suggest.ashx?Insert")
    NetRequest<BaseBean> Suggest(@PARAMS("phone") String phone,
                                 @PARAMS("description") String description);

    /**
     * Takes no arguments, so every call requests the same version detail.
     */
    @GET("App/Sys/Version.ashx?GetVersionDetail")
    NetRequest<UpdataResponse> GetVersionDetail();


    /**
     * ExistsCollection and Collect both take only a movieid and share CollectionResponse; neither
     * passes a user id.
     */
    @GET("App/User/User_movie_collection.ashx?ExistsCollection")
    NetRequest<CollectionResponse> ExistsCollection(@PARAMS("movieid") String movieid);

    /**
     * Same handler and single argument as ExistsCollection, differing only in the Collect action.
     */
    @GET("App/User/User_movie_collection.ashx?Collect")
    NetRequest<CollectionResponse> Collect(@PARAMS("movieid") String movieid);

    /**
     * time is a String, so callers format it before the call; the action is Insert on the
     * play-record handler.
     */
    @GET("App/User/User_movie_play_record.ashx?Insert")
    NetRequest<BaseBean> writeRecord(@PARAMS("movieid") String movieid,
                                     @PARAMS("time") String time);

    /**
     * ids travels as one String argument; how several ids are packed into it is left to the
     * caller.
     */
    @GET("App/User/User_movie_play_record.ashx?Delete")
    NetRequest<BaseBean> Delete(@PARAMS("ids") String ids);

    /**
     * The FindList action on the play-record handler takes no arguments and returns
     * LookRecordBean.
     */
    @GET("App/User/User_movie_play_record.ashx?FindList")
    NetRequest<LookRecordBean> FindList();

    //查询韩服英雄列表
    @GET("APP/Korea/Hero.ashx?FindHeroList")
    NetRequest<HanbokHeroHead> FindHeroList(@PARAMS("position") String position);

    //查询韩服明星玩家列表
    @GET("APP/Korea/PlayerStar.ashx?FindStarHotList")
    NetRequest<HanbokType> PlayerStar();

    //查询韩服热门搜索玩家列表
    @GET("APP/Korea/PlayerHotSearch.ashx?FindList")
    NetRequest<HanbokType> PlayerHotSearch();

    /**
     * GetSummoner, FindRune, FindMatchs and Search all key on username alone, each on a different
     * Korea handler.
     */
    @GET("APP/Korea/Summoner.ashx?GetSummoner")
    NetRequest<SummonerBean> GetSummoner(@PARAMS("username") String username);


    /**
     * Same username key as GetSummoner, sent to the Rune handler and typed HanbokRuneResponse.
     */
    @GET("APP/Korea/Rune.ashx?FindRune")
    NetRequest<HanbokRuneResponse> FindRune(@PARAMS("username") String username);

    /**
     * Same username key, sent to the Matchs handler and typed HankodFriendRes.
     */
    @GET("APP/Korea/Matchs.ashx?FindMatchs")
    NetRequest<HankodFriendRes> FindMatchs(@PARAMS("username") String username);

    //搜索韩服角色
    @GET("APP/Korea/Summoner.ashx?Search")
    NetRequest<HanbokSearchName> Search(@PARAMS("username") String username);

    //推荐视频
    @GET("App/Movie/Movie.ashx?RecommandMovie")
    NetRequest<RecommentMovie> RecommandMovie(@PARAMS("clientcfg") int clientcfg,
                                              @PARAMS("version") String version,
                                              @PARAMS("currentpage") int currentpage,
                                              @PARAMS("pagesize") int pagesize,
                                              @PARAMS("categoryid") int categoryid,
                                              @PARAMS("userid") int userid);


    /**
     * FindCategory, GetMovieDetail, RecommandMovie and HomePage all begin with clientcfg as int
     * and version as String, so one pair of client values feeds all four.
     */
    @GET("App/Movie/Movie_category.ashx?FindCategory")
    NetRequest<HomeType> FindCategory(@PARAMS("clientcfg") int clientcfg,
                                      @PARAMS("version") String version);

    /**
     * movieid is a String here as in the collection and play-record calls, so one id string passes
     * through unchanged.
     */
    @GET("App/Movie/Movie.ashx?GetMovieDetail")
    NetRequest<MoviceDetail> GetMovieDetail(@PARAMS("clientcfg") int clientcfg,
                                            @PARAMS("version") String version,
                                            @PARAMS("movieid") String movieid);

    /**
     * Takes the same six arguments as RecommandMovie but calls the Home handler and returns
     * HomePages; here categoryid is an int, while FindMovieCategoryHero takes it as a String.
     */
    @GET("app/Home/Home.ashx?HomePage")
    NetRequest<HomePages> HomePage(@PARAMS("clientcfg") int clientcfg,
                                   @PARAMS("version") String version,
                                   @PARAMS("currentpage") int currentpage,
                                   @PARAMS("pagesize") int pagesize,
                                   @PARAMS("categoryid") int categoryid,
                                   @PARAMS("userid") int userid);

    //实时游戏中信息获取
    @GET("APP/China/Game.ashx?GameDetail")
    NetRequest<GameDetail> GameDetail(@PARAMS("gameid") String gameid,
                                         @PARAMS("areaid") String areaid,
                                         @PARAMS("qquin") String qquid);

    /**
     * The method FindDefaultChampion calls the FindChinaIndex action, and its Java parameter qquid
     * is keyed as qquin.
     */
    @GET("APP/China/Users.ashx?FindChinaIndex")
    NetRequest<FindDefaultChampion> FindDefaultChampion(@PARAMS("userid") String userid,
                                                        @PARAMS("qquin") String qquid,
                                                        @PARAMS("areaid") String areaid);

    /**
     * Siin, GetPointTask and GameData each take only userid and share GetPointTaskResponse,
     * differing only by action: Insert, GetPointTask and GameData.
     */
    @GET("APP/User/Point.ashx?Insert")
    NetRequest<GetPointTaskResponse> Siin(@PARAMS("userid") String userid);

    @GET("APP/User/Point.ashx?GetPointTask")
    NetRequest<GetPointTaskResponse> GetPointTask(@PARAMS("userid") String userid);

    @GET("APP/User/Point.ashx?GameData")
    NetRequest<GetPointTaskResponse> GameData(@PARAMS("userid") String userid);


    //调取商品接口
    @GET("APP/Good/Goods.ashx?FindList")
    NetRequest<GoodsResponse> GoodsTools(@PARAMS("currentpage") int currentpage,
                                         @PARAMS("pagesize") int pagesize);


    //根据召唤师ID得到战绩信息
    @GET("APP/China/Users.ashx?GetUserRecord")
    NetRequest<GetUserRecord> GetUserRecord(@PARAMS("areaid") String areaid,
                                            @PARAMS("qquin") String qquid);

    //根据召唤师ID得到数据统计
    @GET("APP/China/Users.ashx?GetUserSummary")
    NetRequest<GetUserSummary> GetUserSummary(@PARAMS("areaid") String areaid,
                                              @PARAMS("gametype") String gametype,
                                              @PARAMS("qquin") String qquin);

    //查询用户游戏角色
    @GET("APP/China/UserGameRole.ashx?FindGameRole")
    NetRequest<FindGameRole> FindGameRole(@PARAMS("userid") String userid);

    //绑定游戏角色
    @GET("APP/China/UserGameRole.ashx?BindGameRole")
    NetRequest<GameRuneResponse> BindGameRole(@PARAMS("areaid") String areaid,
                                              @PARAMS("keyword") String keyword,
                                              @PARAMS("qq") String qq);


    //绑定游戏角色（不传qq）
    @GET("APP/China/UserGameRole.ashx?BindGameRole")
    NetRequest<GameRuneResponse> BindGameRoleNullQQ(@PARAMS("areaid") String areaid,
                                                    @PARAMS("keyword") String keyword);

    //查询所有地区
    @GET("APP/China/Area.ashx?FindList")
    NetRequest<AreaResponse> FindAreaList();


    //更新游戏角色
    @GET("APP/China/UserGameRole.ashx?UpdateGameRole")
    NetRequest<FindGameRole> UpdateGameRole(@PARAMS("areaid") String areaid,
                                            @PARAMS("keyword") String keyword,
                                            @PARAMS("userid") String userid,
                                            @PARAMS("id") String id,
                                            @PARAMS("logourl") String logourl);


    //删除游戏角色
    @GET("APP/China/UserGameRole.ashx?DeleteGameRole")
    NetRequest<FindDefaultChampion> DeleteGameRole(@PARAMS("userid") String userid,
                                                   @PARAMS("id") int id);

    /**
     * Adds a season String to the username key used by the other Korea lookups.
     */
    @GET("APP/Korea/Champions.ashx?FindChampions")
    NetRequest<Champions> Champions(@PARAMS("username") String username,
                                    @PARAMS("season") String season);


    /**
     * Paged with currentpage and pagesize like FindHeroStatistics; league, peroid and queue are
     * plain Strings with no check here.
     */
    @GET("APP/Korea/Hero.ashx?FindChampionsStatistics")
    NetRequest<FindChampionsStatistics> FindChampionsStatistics(@PARAMS("league") String league,
                                                                @PARAMS("peroid") String peroid,
                                                                @PARAMS("queue") String queue,
                                                                @PARAMS("currentpage") int currentpage,
                                                                @PARAMS("pagesize") int pagesize);


    //英雄统计
    @GET("APP/Korea/Hero.ashx?FindHeroStatistics")
    NetRequest<FindHeroStatistics> FindHeroStatistics(@PARAMS("order") String order,
                                                      @PARAMS("position") String position,
                                                      @PARAMS("currentpage") int currentpage,
                                                      @PARAMS("pagesize") int pagesize);


    //积分兑换优惠券
    @GET("APP/User/Point.ashx?PointToCoupon")
    NetRequest<GetPointTaskResponse> PointToCoupon(@PARAMS("userid") String userid,
                                                   @PARAMS("point") String point);

    /**
     * typecfg is a String chosen by the caller, and this interface fixes no set of values for it.
     */
    @GET("APP/Sys/Config.ashx?GetConfig")
    NetRequest<GetConfigResponse> GetConfig(@PARAMS("typecfg") String typecfg);


    /**
     * categoryid is a String here, while RecommandMovie and HomePage take it as int, so callers
     * convert between the two.
     */
    @GET("App/Movie/Movie_category_hero.ashx?FindMovieCategoryHero")
    NetRequest<AllHeroResponse> FindMovieCategoryHero(@PARAMS("categoryid") String categoryid);


    /**
     * Takes championid, targetchampionid and position as Strings; position is also a String
     * argument of FindHeroList and FindHeroStatistics.
     */
    @GET("APP/Korea/Hero.ashx?GetHeroOnline")
    NetRequest<GetHeroOnline> GetHeroOnline(@PARAMS("championid") String championid,
                                            @PARAMS("targetchampionid") String targetchampionid,
                                            @PARAMS("position") String position);

}
