/*
 * Section of call records; adds nothing beyond Section's name and list.
 */
package com.solrenia.seach.model;

public class CalllogsSection extends Section<CalllogsBean> {
}
