package com.ls.android.persistence.libs;

public class KMPAlgorithm {

  /**
   * 在主串中查找模式串
   * @param mainStr 主串
   * @param patternStr 模式串
   * @return 如果能匹配返回true, 否则返回false
   */
  public static boolean matchString(String mainStr, String patternStr) {
    // The "x" prefix makes both strings 1-based, so index 0 in next means "restart the pattern".
    String main = "x" + mainStr;
    String pattern = "x" + patternStr;
    int[] next = calculateNext(patternStr);
    int i = 1, j = 1;
    while(i <= mainStr.length() && j <= patternStr.length()) {//当i,j都小于size 即都没有扫描到主串、模式串的末位，循环继续
      if(j == 0 || main.charAt(i) == pattern.charAt(j)) {//如果j为0,即回溯到了第一个字符，或者i j所指字符相等
        ++i;//继续搜索i j之后的字符
        ++j;
      } else {//j不等于0且当前字符不等
        j = next[j];//回溯j
      }
    }
    // j passes the pattern length only after every pattern character has matched.
    return j > patternStr.length();//如果遍历了 整个子串 j会遍历到末尾
  }


  /**
   * 得到模式串的next数组, 原理就是个递推
   * @param patternStr 模式串
   * @return 模式串的next数组
   */
  private static int[] calculateNext(String patternStr) {
    patternStr = "x" + patternStr;
    // Entries 1..length are used. Example: pattern "aab" gives next = {0, 0, 1, 2}.
    int[] next = new int[patternStr.length()];
    int i = 1, j = 0;
    //一个字符时必定回溯到0
    if (next.length > 1) next[1] = 0;
    while(i < patternStr.length() - 1) {//最后一个字符，已经不需要再回溯了
      if(j == 0 || patternStr.charAt(i) == patternStr.charAt(j)) {//数组从1开始
        ++i;
        ++j;
        next[i] = j;//可以回溯到j的位置
      } else {//如果 回溯到第一个字符了还是不相等，或者i指向的字符不等如i+1指向b j指向的是a，因为是子串和子串的
        //相等，那么i之前的子串必然等于j之前的子串
        j = next[j];
      }
    }
    return next;
  }
}
