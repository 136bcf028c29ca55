insert into is_users values (1, 'alice', 'Alice', 10), (2, 'bob', 'Bob', 20);
insert into orders values (1, 10, 1, 'pen'), (2, 10, 1, 'ink'), (3, 20, 2, 'cup');
