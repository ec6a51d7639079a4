/*
 * Represents one configured class entry that tests objects and class names against it. When the
 * class loads, instance tests use an InstanceChecker from ReflectionUtils. Otherwise the stored
 * name acts as a name filter, which is built on first use and cached in nameFilter. Equality and
 * hashing use only className, so an entry built from a Class equals one built from the same name
 * string.
 */
package ml.luxinfine.config.objects;

import java.util.function.Predicate;
import java.util.regex.Pattern;

import ml.luxinfine.helper.utils.ReflectionUtils;
import ml.luxinfine.helper.utils.objects.InstanceChecker;

import team.luxinfine.helper.configrules.ConfigObjectStrings;

public class CustomClass{
    public final String className;
    public InstanceChecker instanceChecker;
    public Predicate<String> nameFilter;

    public CustomClass(Class<?> clazz){
        className = clazz.getName();
        instanceChecker = ReflectionUtils.getInstanceChecker(clazz);
    }

    public CustomClass(String className){
        this.className = className;
        try{
            instanceChecker = ReflectionUtils.getInstanceChecker(Class.forName(className));
        } catch(Throwable e){} // class not loadable: matched by name only
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof CustomClass) return className.equals(((CustomClass) obj).className);
        // A Class argument goes through the name filter, so a prefix or regex entry equals every
        // class it matches, while a String argument must equal className exactly.
        if(obj instanceof Class) return matchesName(((Class<?>) obj).getName());
        if(obj instanceof String) return className.equals(obj);
        return false;
    }

    @Override
    public int hashCode(){
        return className.hashCode();
    }

    public boolean isInstance(Object obj){
        if(obj == null) return false;
        return instanceChecker != null ? instanceChecker.isInstance(obj) : matchesName(obj.getClass().getName());
    }

    // Lazily builds the name filter: plain names match exactly or by prefix, anything else is used as a regex
    final boolean matchesName(String name){
        if(nameFilter == null){
            if(className.isEmpty()) nameFilter = candidate -> false;
            else if(className.matches(ConfigObjectStrings.CLASS_NAME_PATTERN) && !className.startsWith(ConfigObjectStrings.PACKAGE_SEPARATOR)){
                if(className.endsWith(ConfigObjectStrings.PACKAGE_SEPARATOR)) nameFilter = candidate -> candidate.startsWith(className);
                else nameFilter = candidate -> candidate.equals(className);
            }
            else{
                // An invalid pattern throws PatternSyntaxException here and leaves nameFilter
                // null, so each later call compiles it and throws again.
                Pattern pattern = Pattern.compile(className);
                nameFilter = candidate -> pattern.matcher(candidate).matches();
            }
        }
        return nameFilter.test(name);
    }

    @Override
    public String toString(){
        return className;
    }
}
