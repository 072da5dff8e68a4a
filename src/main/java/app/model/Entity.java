package app.model;

/**
 * Abstract with no members, so only subclasses can be instantiated.
 */
public abstract class Entity
{
}
