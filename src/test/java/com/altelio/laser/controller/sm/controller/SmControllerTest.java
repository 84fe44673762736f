/*
 * Drives the four sm controllers through MockMvc over the Spring context from spring-mvc.xml. walk
 * runs save, get, update, page, state change, an optional cache load and delete for each
 * controller. The secclog tests pin tenant lookup by host, refusals for missing or unknown ids,
 * paging, and the old-state guard. Every request goes through call, which posts the parameters as
 * text and requires HTTP 200; success, error and saved then check the JSON answer's code, msg and
 * data.
 */
package com.altelio.laser.controller.sm.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The four sm controllers through the start's Spring context, on an in-memory database
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public class SmControllerTest {
    /**
     * Base path that call prefixes to any path not starting with /.
     */
    private static final String SECCLOG = "/web/sm/smsecclog/";

    @Autowired
    private WebApplicationContext context;

    private MockMvc mvc;

    @Before
    public void setUp() {
        // Rebuilt before each test from the shared web context.
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    @Test
    public void paramVerifyJobs() throws Exception {
        // The state and cache handler names are passed whole rather than built from name, since
        // their casing differs from it, as in updateSmsecapiState.
        walk("smparamverify", "SmParamVerify", "paramVerify", "updateSmParamVerifyState", "queryParamVerifyLoadCache");
    }

    @Test
    public void secapiJobs() throws Exception {
        walk("smsecapi", "SmSecapi", "secapi", "updateSmsecapiState", "queryAppSecapiLoadCache");
    }

    @Test
    public void seclistJobs() throws Exception {
        walk("smseclist", "SmSeclist", "seclist", "updateSmSeclistState", "querySeclistLoadCache");
    }

    @Test
    public void secclogJobs() throws Exception {
        // Null skips the cache step, as the secclog repository exposes no cache load.
        walk("smsecclog", "Smsecclog", "secclog", "updateSmsecclogState", null);
    }

    @Test
    public void tenantCodeFollowsTheRequestHost() throws Exception {
        int id = save("host-1", "tenantCode", "other");
        MockHttpServletRequestBuilder save = MockMvcRequestBuilders.post(SECCLOG + "saveSmsecclog.json")
                .param("secclogCode", "host-2").param("tenantCode", "other").with(request -> {
                    request.setServerName("127.0.0.1");
                    return request;
                });
        int loopbackId = JsonPath.read(mvc.perform(save).andReturn().getResponse().getContentAsString(), "$.data");
        call("getSmsecclog.json", "secclogId", id).andExpect(jsonPath("$.tenantCode").value("local"));
        call("getSmsecclog.json", "secclogId", loopbackId).andExpect(jsonPath("$.tenantCode").value("loopback"));
    }

    @Test
    public void missingAndUnknownIdsAreRefused() throws Exception {
        // Without an id, delete and state change are expected to answer with an error whose msg is
        // "null".
        error(call("deleteSmsecclog.json"), "null");
        error(call("updateSmsecclogState.json", "dataState", 1), "null");
        // get finds no row here, and the body is empty.
        call("getSmsecclog.json").andExpect(content().string(""));
        // An unknown id updates no row, so changed reports it as not found.
        error(call("updateSmsecclog.json", "secclogId", 999, "secclogName", "x"), "secclogId 999 not found");
        error(call("deleteSmsecclog.json", "secclogId", 999), "secclogId 999 not found");
    }

    @Test
    public void pageMatchesPartsAndStatesNewestFirstInSlices() throws Exception {
        // Worked case: first is moved to state 1, so "page-a" matches first and third, with third
        // listed first. "page-" in state 0 matches second and third. Page 2 of 1 row over all
        // three, newest first, is offset 1, which is second.
        int first = save("page-a1");
        int second = save("page-b2");
        int third = save("page-a3");
        call("updateSmsecclogState.json", "secclogId", first, "dataState", 1);
        // The "other" entry names no property and so filters nothing.
        call("querySmsecclogPage.json", "secclogCode", "page-a", "other", "x")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].secclogId").value(third))
                .andExpect(jsonPath("$.list[1].secclogId").value(first));
        call("querySmsecclogPage.json", "secclogCode", "page-", "dataState", 0)
                .andExpect(jsonPath("$.total").value(2));
        call("querySmsecclogPage.json", "secclogCode", "page-", "page", 2, "rows", 1)
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.list.length()").value(1))
                .andExpect(jsonPath("$.list[0].secclogId").value(second));
    }

    @Test
    public void stateChangeHonoursOldState() throws Exception {
        int id = save("state-1");
        // A new row is expected in state 0, so requiring old state 1 matches nothing; without
        // oldDataState the same change succeeds.
        error(call("updateSmsecclogState.json", "secclogId", id, "dataState", 2, "oldDataState", 1),
                "secclogId " + id + " in dataState 1 not found");
        success(call("updateSmsecclogState.json", "secclogId", id, "dataState", 2));
        call("getSmsecclog.json", "secclogId", id).andExpect(jsonPath("$.dataState").value(2));
    }

    /** Walks every handler of one controller. */
    private void walk(String base, String name, String property, String state, String cache) throws Exception {
        String path = "/web/sm/" + base + "/";
        String id = property + "Id";
        // The first save sends tenantCode "other", and the get below expects "local" in its place,
        // the host's tenant.
        int first = saved(call(path + "save" + name + ".json", property + "Code", "walk-1", "tenantCode", "other"));
        saved(call(path + "save" + name + ".json", property + "Code", "walk-2"));
        call(path + "get" + name + ".json", id, first)
                .andExpect(jsonPath("$." + property + "Code").value("walk-1"))
                .andExpect(jsonPath("$.tenantCode").value("local"))
                .andExpect(jsonPath("$.dataState").value(0));
        success(call(path + "update" + name + ".json", id, first, property + "Name", "Renamed"));
        // The partial code "alk-" matches both saved rows; with the newest first, the renamed
        // first row is list[1].
        call(path + "query" + name + "Page.json", property + "Code", "alk-")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[1]." + property + "Name").value("Renamed"));
        success(call(path + state + ".json", id, first, "dataState", 1, "oldDataState", 0));
        if (null != cache) {
            // The cache load answers with the two rows it read.
            success(call(path + cache + ".json")).andExpect(jsonPath("$.data").value(2));
        }
        success(call(path + "delete" + name + ".json", id, first));
        // The deleted row reads back as an empty body.
        call(path + "get" + name + ".json", id, first).andExpect(content().string(""));
    }

    /** Sends the name/value pairs to the path, relative to the secclog controller unless it starts with /. */
    private ResultActions call(String path, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(path.startsWith("/") ? path : SECCLOG + path);
        // params alternate name and value. Each value is sent as its String.valueOf text, so ids
        // and states go as digits.
        for (int i = 0; i < params.length; i += 2) {
            request.param((String) params[i], String.valueOf(params[i + 1]));
        }
        return mvc.perform(request).andExpect(status().isOk());
    }

    private int save(String code, Object... params) throws Exception {
        // Prepends the secclogCode pair to the caller's extra pairs.
        Object[] all = new Object[params.length + 2];
        all[0] = "secclogCode";
        all[1] = code;
        System.arraycopy(params, 0, all, 2, params.length);
        return saved(call("saveSmsecclog.json", all));
    }

    private int saved(ResultActions actions) throws Exception {
        // Requires a success answer and reads its data as the new row's int id.
        return JsonPath.read(success(actions).andReturn().getResponse().getContentAsString(), "$.data");
    }

    private ResultActions success(ResultActions actions) throws Exception {
        return actions.andExpect(jsonPath("$.code").value("success"));
    }

    private void error(ResultActions actions, String msg) throws Exception {
        actions.andExpect(jsonPath("$.code").value("error")).andExpect(jsonPath("$.msg").value(msg));
    }
}
