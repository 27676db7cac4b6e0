package com.welritro.soundtools.domain;

/**
 * Plain holder; startLocation starts null and the numbers start at zero.
 */
public class BubbleInfo {

    public float radius;              //初始化的半径大小
    public int direction;             //移动的趋势
    public int speed;                 //移动的速度
    public int yLocation;             //bubble的Y值
    public int xLocation;             //bubble的X值
    public float[] startLocation;     //bubble起点的X、Y（占宽高的比例）
    public float alpha;               //bubble的透明度
}
