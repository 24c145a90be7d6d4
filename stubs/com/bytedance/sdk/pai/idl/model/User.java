// Stand-in for the closed PAI SDK's IDL model of the user in a bid request.
package com.bytedance.sdk.pai.idl.model;

import java.util.List;

public class User {
    public int gender;
    public int age;
    public List<String> keywords;
}
