/*
 * Holds an ordered list of CustomClass entries and answers whether a class, name or object matches
 * any of them. Entries are checked in insertion order, and the check stops at the first hit.
 * nameOnly records whether any entry added from a string lacked an InstanceChecker. isInstance
 * uses it to choose between a per-entry fallback loop and a direct checker loop.
 */
package ml.luxinfine.config.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomClassList implements Iterable<CustomClass>{
    public final List<CustomClass> classes;
    public boolean nameOnly;

    public CustomClassList(){
        classes = new ArrayList<>(0);
    }

    public CustomClassList(Class<?>[] classes){
        this.classes = new ArrayList<>(classes.length);
        addClasses(classes);
    }

    public CustomClassList(String[] classes){
        this.classes = new ArrayList<>(classes.length);
        addClasses(classes);
    }

    public void addClasses(String[] classes){
        for(String className : classes){
            CustomClass c = new CustomClass(className);
            // The |= keeps nameOnly true once any unloadable name has been seen.
            nameOnly |= c.instanceChecker == null;
            // Entries with the same className are skipped because CustomClass.equals compares
            // names; the Class[] overload below adds without this check and leaves nameOnly
            // unchanged.
            if(!this.classes.contains(c)) this.classes.add(c);
        }
    }

    public void addClasses(Class<?>[] classes){
        for(Class<?> clazz : classes){
            this.classes.add(new CustomClass(clazz));
        }
    }

    public boolean contains(Class<?> clazz){
        if(clazz == null) return false;
        String name = clazz.getName();
        for(int i = 0; i < classes.size(); i++){
            CustomClass c = classes.get(i);
            // Matching uses each entry's name filter, so a prefix or regex entry can match here;
            // this is not an exact membership test.
            if(c.matchesName(name)) return true;
        }
        return false;
    }

    public boolean contains(String className){
        if(className == null) return false;
        for(int i = 0; i < classes.size(); i++){
            CustomClass c = classes.get(i);
            if(c.matchesName(className)) return true;
        }
        return false;
    }

    public boolean isInstance(Object obj){
        if(obj == null) return false;
        if(nameOnly){
            String className = obj.getClass().getName();
            for(int i = 0; i < classes.size(); i++){
                CustomClass clazz = classes.get(i);
                if(clazz.instanceChecker != null ? clazz.instanceChecker.isInstance(obj) : clazz.matchesName(className)) return true;
            }
        }
        else for(int i = 0; i < classes.size(); i++){
            CustomClass clazz = classes.get(i);
            if(clazz.instanceChecker.isInstance(obj)) return true;
        }
        return false;
    }

    public ArrayList<String> toStringList(){
        ArrayList<String> list = new ArrayList<>(classes.size());
        for(CustomClass c : classes) list.add(c.toString());
        return list;
    }

    public boolean isEmpty(){
        return classes.isEmpty();
    }

    @Override
    public Iterator<CustomClass> iterator(){
        return classes.iterator();
    }

    @Override
    public String toString(){
        return classes.toString();
    }
}
