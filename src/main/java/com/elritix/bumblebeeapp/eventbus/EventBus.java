/*
 * Routes events through RxJava subjects held in a static map keyed by event class name. Plain
 * events use a PublishSubject under the bare name and reach only current subscribers. Sticky
 * events use a BehaviorSubject under the name plus "_sticky", which replays the latest value to
 * new subscribers, and the value itself is also kept in a second map for direct reads by
 * getStickyEvent.
 */
package com.elritix.bumblebeeapp.eventbus;

import com.elritix.bumblebeeapp.util.LogUtils;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 全局事件总线(线程安全)
 * <p/>
 * 对于非粘性事件，相当于RxBus
 * <p/>
 * 对于粘性事件，相当于一个全局变量，随用随取
 */
public final class EventBus {
    // 因为该类会使用在线程之中，所以需要使用线程安全的hashmap
    private static ConcurrentHashMap<String, Subject> subjects = new ConcurrentHashMap<>();
    /**
     * Values stored by postStickyEvent are strong references; defaults created by getStickyEvent
     * are wrapped in SoftReference and may be cleared.
     */
    private static ConcurrentHashMap<String, Object> stickyValues = new ConcurrentHashMap<>();

    /**
     * 非粘性事件，不会保存数据
     * 获取和事件绑定的Observable对象
     *
     * @param eventClass 事件类型，一般为事件的包装类型
     * @return 与该类事件绑定的一个Observable对象
     */
    public static <T> Observable<T> observeEvent(Class<T> eventClass) {
        Subject<T, T> subject = subjects.get(eventClass.getName());
        if (subject == null) {
            subject = PublishSubject.create();
            subjects.put(eventClass.getName(), subject);
        }
        return subject;
    }

    /**
     * 向与该事件类型绑定的Observable对象中插入一个值（这里的值为对应事件类型的子类）
     *
     * @param event      发布的事件数据
     * @param eventClass 事件类型，一般为事件的包装类型
     */
    public static <T> void postEvent(T event, Class<? super T> eventClass) {
        LogUtils.logInfoWithThrowable("---postEvent", eventClass.getName(), new Throwable());
        // Routing uses the passed class, not the event's runtime class, and the event is dropped
        // when no one has called observeEvent for that class yet.
        Subject<T, T> subject = subjects.get(eventClass.getName());
        if (subject != null) {
            subject.onNext(event);
        }
    }


    /**
     * 粘性事件，保存数据
     * 获取和事件绑定的Observable对象
     *
     * @param eventClass 事件类型，一般为事件的包装类型
     * @return 与该类事件绑定的一个Observable对象
     */
    public static <T> Observable<T> observeSticky(Class<T> eventClass) {
        Subject<T, T> subject = subjects.get(eventClass.getName() + "_sticky");
        if (subject == null) {
            // Created empty, so subscribers get nothing until the first postStickyEvent; a default
            // made by getStickyEvent is never emitted.
            subject = BehaviorSubject.create();
            subjects.put(eventClass.getName() + "_sticky", subject);
        }
        return subject;
    }

    /**
     * 向与该事件类型绑定的Observable对象中插入一个值（这里的值为对应事件类型的子类）
     *
     * @param event      发布的事件数据
     * @param eventClass 事件类型，一般为事件的包装类型
     */
    public static <T> void postStickyEvent(T event, Class<? super T> eventClass) {
        LogUtils.logInfoWithThrowable("---postStickyEvent:", eventClass.getName(), new Throwable());
        String key = eventClass.getName();
        stickyValues.put(key, event);
        Subject<T, T> subject = subjects.get(key + "_sticky");
        if (subject == null) {
            subject = BehaviorSubject.create();
            subjects.put(eventClass.getName() + "_sticky", subject);
        }
        subject.onNext(event);
    }

    /**
     * 获取粘性数据，如果没有默认创建一个
     */
    @SuppressWarnings("unchecked")
    public static <T> T getStickyEvent(Class<T> eventClass) {
        Object rt = stickyValues.get(eventClass.getName());
        if (rt instanceof SoftReference) {
            rt = ((SoftReference<?>) rt).get();
        }
        if (rt == null) {
            try {
                // Needs an accessible no-argument constructor; MyPositionEvent, for example, has
                // none, so asking for it here throws a RuntimeException.
                rt = eventClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(eventClass.getName() + "--没有默认的构造函数！");
            }
            stickyValues.put(eventClass.getName(), new SoftReference<T>((T) rt));
        }
        return (T) rt;
    }

    /**
     * 除去某个Subject
     */
    public static void removeSubject(Class<?> eventClass) {
        // Only the plain subject is removed; existing subscribers keep the old subject, and a
        // later observeEvent creates a fresh one, so posts no longer reach them.
        subjects.remove(eventClass.getName());
    }

    /**
     * 除去某个粘性Subject
     */
    public static void removeStickyEvent(Class<?> eventClass) {
        // The stored value is cleared only when a sticky subject existed, so a default created by
        // getStickyEvent alone survives this call.
        if (subjects.remove(eventClass.getName() + "_sticky") != null) {
            stickyValues.remove(eventClass.getName());
        }
    }


}
