create table is_users (id int primary key, user_name varchar(50), show_name varchar(50), group_id int);
create table orders (id int primary key, group_id int, user_id int, item varchar(50));
